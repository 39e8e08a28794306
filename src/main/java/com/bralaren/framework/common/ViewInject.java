/*
 * Kept at runtime so ViewInjectUtils can read the id through reflection and pass it to
 * findViewById.
 */
package com.bralaren.framework.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注控件字段对应的View id，由ViewInjectUtils注入
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {
	int value();
}

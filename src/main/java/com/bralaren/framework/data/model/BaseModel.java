package com.bralaren.framework.data.model;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;

import java.lang.ref.WeakReference;

/**
 * Holds a weak task context and a lazily created parser for a model with a single result.
 */
public abstract class BaseModel<T> {

    private WeakReference<ITaskContext> contextRef;

    private IParser<T> parser;//解析

    public BaseModel() {

    }

    public BaseModel(ITaskContext context) {
        contextRef = new WeakReference<ITaskContext>(context);
    }

    protected abstract IParser<T> createParser();

    protected ITaskContext getContext() {
        return contextRef != null ? contextRef.get() : null;
    }

    /**
     * The parser is created once on first use and reused for later calls.
     */
    public final IParser<T> getParser() {
        if (null == parser) {
            parser = createParser();
        }
        return parser;
    }
}

/*
 * HTTP methods a request can use; HttpTask writes a body only for Post.
 */
package com.bralaren.framework.net.http;

/**
 * HTTP请求方式
 */
public enum HttpType {
	Get, Post
}

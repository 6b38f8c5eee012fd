/*
 * Creates an object by class name, using the public constructor that matches the given parameter
 * types.
 */
package com.renvanex.androidtoken.database.base;

public class Reflection {

	/**
	 * 通过类名及构造参数创建实例
	 */
	public Object newInstance(String className, Object[] args, Class[] types) throws Exception {
		return Class.forName(className).getConstructor(types).newInstance(args);
	}
}

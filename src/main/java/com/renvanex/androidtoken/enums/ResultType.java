/*
 * The database services use these ordinals as int tags: 0 means a single entity and 1 means a
 * list.
 */
package com.renvanex.androidtoken.enums;

public enum ResultType {
    
    //实体类型
    ENTITYBASE,
    //List类型，包括List嵌入Map的类型
    ENTITYLISTBASE,

}

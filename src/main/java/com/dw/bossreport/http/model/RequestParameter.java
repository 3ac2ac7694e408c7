/*
 * Fixed name/value pair: both are set once in the constructor and there are no setters.
 */
package com.dw.bossreport.http.model;

/**
 * One form field of a member API request.
 */
public class RequestParameter {
    private String name;
    private String value;

    public RequestParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Joined with no encoding: the name a and the value "b c" give "a=b c", and a null prints
        // as "null".
        return name + "=" + value;
    }
}

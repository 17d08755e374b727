/*
 * Read-only pair of strings, a car type and a name, with getters only.
 */
package com.brimevex.dese.bean;

public class CarPriorityBean {

    private String carType;
    private String name;

    public String getCarType() {
        return carType;
    }

    public String getName() {
        return name;
    }
}

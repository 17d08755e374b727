/*
 * Immutable event carrying a group name.
 */
package com.brimevex.dese.event;

public class EventRedPackGroup {
    private final String name;

    public EventRedPackGroup(String groupName) {
        this.name = groupName;
    }

    public String getGroupName() {
        return name;
    }

}

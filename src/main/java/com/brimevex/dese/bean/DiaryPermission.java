package com.brimevex.dese.bean;

/**
 * 日记权限
 */

public class DiaryPermission {

    /**
     * Two string values kept as received, with setters and no checks.
     */
    private String authTimeInfo;
    private String todoCode;

    public String getAuthTimeInfo() {
        return authTimeInfo;
    }

    public void setAuthTimeInfo(String authTimeInfo) {
        this.authTimeInfo = authTimeInfo;
    }

    public String getTodoCode() {
        return todoCode;
    }

    public void setTodoCode(String todoCode) {
        this.todoCode = todoCode;
    }
}

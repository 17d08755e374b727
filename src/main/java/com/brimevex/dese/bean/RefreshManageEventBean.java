/*
 * An empty class with no fields or methods; instances carry only their type.
 */
package com.brimevex.dese.bean;

public class RefreshManageEventBean {
}

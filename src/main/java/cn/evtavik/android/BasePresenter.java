/*
 * Empty class with no fields or methods; it adds no behaviour.
 */
package cn.evtavik.android;

public class BasePresenter {
}

package com.alsavo.palmcity.event;

/**
 *　登录事件
 */
public class LoginEvent {
}

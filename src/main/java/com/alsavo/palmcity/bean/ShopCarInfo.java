/*
 * Declares an empty class with no fields or methods.
 */
package com.alsavo.palmcity.bean;

public class ShopCarInfo {
}

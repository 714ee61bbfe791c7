/*
 * Declares an empty class with no fields or methods.
 */
package com.fenbevia.bestreadingforteacher.Biz;

public class CommonBiz {

}

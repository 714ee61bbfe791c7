/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package com.fenbevia.bestreadingforteacher.Model;

public class StudyModel {
}

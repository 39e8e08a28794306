/*
 * Holds no members or code.
 */
package com.dorsario.ydzw.database;

public class DataBaseUpdate {

}

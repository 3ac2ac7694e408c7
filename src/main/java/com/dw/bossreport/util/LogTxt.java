/*
 * An empty class with no members or behaviour.
 */
package com.dw.bossreport.util;

public class LogTxt {
}

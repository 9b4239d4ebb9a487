/*
 * Declares no fields or methods; instances carry no data beyond their type.
 */
package com.selrivia.datalibrary;

public class LogOutResultInfo {
}

/*
 * Declares ApiConfig, an empty public class with no fields or methods.
 */
package com.calmeto.smarthelper.constants;

public class ApiConfig {
}

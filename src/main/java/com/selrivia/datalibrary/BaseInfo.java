package com.selrivia.datalibrary;

/**
 * Response envelope named by IService; has no fields and carries no data of its own.
 */
public class BaseInfo<T> {
}

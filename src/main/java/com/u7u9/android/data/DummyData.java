/*
 * Empty class with no fields or methods, holding neither data nor behavior.
 */
package com.u7u9.android.data;

public class DummyData {
}

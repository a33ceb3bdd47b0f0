/*
 * Lets a caller read an int or a String by position index.
 */
package ru.zalvero.api;

public interface ItemProvider {
    int getIndexedInt(int index);
    String getIndexedString(int index);
}

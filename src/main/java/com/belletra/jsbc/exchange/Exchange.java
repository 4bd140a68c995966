/*
 * An empty class with no fields or methods of its own.
 */
package com.belletra.jsbc.exchange;

public class Exchange {
}

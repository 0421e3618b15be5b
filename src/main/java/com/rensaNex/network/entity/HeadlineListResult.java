/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.rensaNex.network.entity;

public class HeadlineListResult {
}

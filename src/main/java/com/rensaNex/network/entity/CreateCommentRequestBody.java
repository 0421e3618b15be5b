/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.rensaNex.network.entity;

public class CreateCommentRequestBody {
}

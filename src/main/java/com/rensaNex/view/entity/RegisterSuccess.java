package com.rensaNex.view.entity;

/**
 * Posted when a new account is registered and stored; the login screen closes on it.
 */
public class RegisterSuccess {
}

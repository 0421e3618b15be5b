package com.rensanex.framework.bus;

/** Posted after the language changes; MainActivity re-creates itself on it. */
public class Recreate {
}

/*
 * Empty marker class: no fields or methods, only its type distinguishes it.
 */
package com.telrozo.core.event;

public class OneStreamPlayersSelectedEvent {
}

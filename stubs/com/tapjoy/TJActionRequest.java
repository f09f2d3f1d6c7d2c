/*
 * Stand-in for Tapjoy's SDK interface TJActionRequest: a purchase or reward request passed with a
 * placement callback (this stand-in's content makes none).
 */
package com.tapjoy;

public interface TJActionRequest {
}

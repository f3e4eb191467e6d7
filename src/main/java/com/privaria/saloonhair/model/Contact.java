package com.privaria.saloonhair.model;

/**
 * A contact entry of the Reach us screen. The social tab creates one per click but reads nothing
 * from it yet.
 */
public class Contact {
}

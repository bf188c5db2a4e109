/*
 * Declares an empty class with no fields, methods or declared supertype.
 */
package org.solsabex.mineclash.entity.mob;

public class RoyalHoglin
{
}

/*
 * One-element int array holding a single attribute id as a literal.
 */
package app.core;

public final class ThemeAttrs
{
	public static final int[] themeAttrs = { 2130903339 };
}

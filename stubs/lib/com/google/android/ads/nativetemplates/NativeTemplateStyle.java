/*
 * Stand-in for the native templates module's NativeTemplateStyle (see TemplateView): the default
 * style, with nothing set.
 */
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
}

/*
 * Declares an empty class with no fields or methods.
 */
package com.zalnovio.codemarocpermisplus;

public class EndProhibitionSignsActivity {
}

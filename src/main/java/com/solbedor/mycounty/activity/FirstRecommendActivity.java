/*
 * Declares an empty class with no fields, methods or declared superclass.
 */
package com.solbedor.mycounty.activity;

public class FirstRecommendActivity {
}

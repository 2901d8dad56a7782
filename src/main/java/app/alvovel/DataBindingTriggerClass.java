/*
 * Declares an empty public class with no fields or methods.
 */
package app.alvovel;

public class DataBindingTriggerClass {

}

// Placeholder for an internal part of a library (a map-entry converter) that the copied, unreached code in app/data2/AppHelper.java names
// (roles of AppHelper that nothing constructs or calls; only kinds 1, 11 and 13 are built); only the members it names, so that it compiles; nothing runs it.
package h6;

public class m0_2 extends Exception {
}

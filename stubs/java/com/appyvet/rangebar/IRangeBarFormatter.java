// Stand-in for MaterialRangeBar's IRangeBarFormatter (com.appyvet:materialrangebar is not served):
// turns a pin's value into the text shown on it.
package com.appyvet.rangebar;

public interface IRangeBarFormatter {
    String format(String value);
}

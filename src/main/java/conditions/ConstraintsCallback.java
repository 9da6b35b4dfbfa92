package conditions;

import java.util.List;

/**
 * Told by the constraint controllers of app/constraints which of their work specs now have all
 * their constraints met, or have one unmet.
 */
public interface ConstraintsCallback {
    void onConstraintsMet(List workSpecs);

    void onConstraintsNotMet(List workSpecs);
}

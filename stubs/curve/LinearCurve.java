// Placeholder for an internal part of ConstraintLayout (a linear curve fit) that the copied, unreached code in app/contacts/JsonUtil.java names
// (JsonUtil.createCurve, which nothing calls: only JsonUtil.formatMessage is called); only the members it names, so that it compiles; nothing runs it.
package curve;

import app.contacts.JsonUtil;

import observers.ContactFormatters;

public class LinearCurve extends JsonUtil {
    public double[] scratch;
    public double[] time;
    public double[][] values;

    @Override
    public double getPosition(double t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void getPositions(double t, double[] v) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void getPositionsFloat(double t, float[] v) {
        throw new UnsupportedOperationException();
    }

    @Override
    public double getSlope(double t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void getSlopes(double t, double[] v) {
        throw new UnsupportedOperationException();
    }

    @Override
    public double[] getTimePoints() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void subscribeActual(ContactFormatters observer) {
        throw new UnsupportedOperationException();
    }
}

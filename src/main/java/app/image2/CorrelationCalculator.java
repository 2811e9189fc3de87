/*
 * Computes the Pearson correlation of two integer series entirely in the constructor. The inputs
 * are copied to doubles and their means taken, then the covariance sum is divided by the product
 * of the square roots of each series' summed squared deviations. All results are left in public
 * fields. covariance() and denominator() read meanX and meanY, so the means must be set first.
 */
package app.image2;

public class CorrelationCalculator {
    public double meanX;
    public double meanY;

    public double[] xs;
    public double[] ys;

    public double covariance;
    public double correlation;

    public CorrelationCalculator(int[] x, int[] y) {
        xs = new double[x.length];
        // Both copies are sized by x, so y must hold at least x.length values, and any extra y
        // values are ignored.
        ys = new double[x.length];
        for (int i = 0; i < x.length; i++) {
            xs[i] = x[i];
            ys[i] = y[i];
        }
        this.meanX = mean(xs);
        this.meanY = mean(ys);
        this.covariance = covariance();
        double denominator = denominator();
        // For x={1,2,3} and y={2,4,6}: the covariance sum is 4 and the denominator is
        // sqrt(2)*sqrt(8)=4, so correlation is 1. A constant series gives 0/0, which is NaN.
        this.correlation = covariance / denominator;
    }

    public final double denominator() {
        double sumX2 = 0;
        for (int i = 0; i < xs.length; i++) {
            sumX2 += (xs[i] - meanX) * (xs[i] - meanX);
        }
        double sumY2 = 0;
        for (int i = 0; i < ys.length; i++) {
            sumY2 += (ys[i] - meanY) * (ys[i] - meanY);
        }
        return Math.sqrt(sumX2) * Math.sqrt(sumY2);
    }

    //平均值
    public final double mean(double[] xs) {
        double sum = 0.0;
        for (int i = 0; i < xs.length; i++) {
            sum += xs[i];
        }
        return sum / xs.length;
    }

    //协方差
    public final double covariance() {
        double sum = 0;
        for (int i = 0; i < xs.length; i++) {
            sum += (xs[i] - meanX) * (ys[i] - meanY);
        }
        return sum;
    }
}

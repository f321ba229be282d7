package cs1.app;

import cs1.app.core.Utils;

/**
 * The Triangle class represents a triangle object drawn on a pane. This class
 * extends from the Shape super class.
 */
public class Triangle extends Shape {
    private Point p1, p2, p3;

    /**
     * Constructs a triangle object given three vertices [(x1, y1), (x2, y2), and (x3, y3)]. 
     * 
     * @param x1 Initial x-coordinate of vertex 1
     * @param y1 Initial y-coordinate of vertex 1
     * @param x2 Initial x-coordinate of vertex 2
     * @param y2 Initial y-coordinate of vertex 2
     * @param x3 Initial x-coordinate of vertex 3
     * @param y3 Initial y-coordinate of vertex 3
     */
    public Triangle(double x1, double y1, double x2, double y2, double x3, double y3) {
        this.p1 = new Point(x1, y1);
        this.p2 = new Point(x2, y2);
        this.p3 = new Point(x3, y3);
        // The polygon takes a flat list of coordinates in x, y order, one pair per vertex.
        super.setShape(new javafx.scene.shape.Polygon(new double[]
            {x1, y1, x2, y2, x3, y3}));
    }

    public Triangle(Point p1, Point p2, Point p3) {
        this(p1.getX(), p1.getY(), p2.getX(), p2.getY(), p3.getX(), p3.getY());
    }

    public Point getP1() {
        // The getters return copies, so the vertices only change through this class.
        return new Point(this.p1);
    }

      public Point getP2() {
        return new Point(this.p2);
    }

    public Point getP3() {
        return new Point(this.p3);
    }

    public Point getCenter() {
        // The center is the centroid, the average of the three vertices. For example, (0, 0), (6,
        // 0) and (0, 3) give (2, 1).
        double xc = (this.p1.getX() + this.p2.getX() + this.p3.getX()) / 3.0;
        double yc = (this.p1.getY() + this.p2.getY() + this.p3.getY()) / 3.0;
        return new Point(xc, yc);
    }

    public void moveBy(double dx, double dy) {
        this.p1.moveBy(dx, dy);
        this.p2.moveBy(dx, dy);
        this.p3.moveBy(dx, dy);
        update();
    }

    public void moveTo(double x, double y) {
        // Each vertex keeps its offset from the old centroid, so the triangle is moved without
        // changing its shape, and its new centroid is (x, y).
        Point centerOld = this.getCenter();
        Point centerP1  = new Point(centerOld.getX() - this.p1.getX(), 
            centerOld.getY() - this.p1.getY());

        Point centerP2  = new Point(centerOld.getX() - this.p2.getX(), 
            centerOld.getY() - this.p2.getY());

        Point centerP3  = new Point(centerOld.getX() - this.p3.getX(), 
            centerOld.getY() - this.p3.getY());

        this.p1.moveTo(x - centerP1.getX(), y - centerP1.getY());
        this.p2.moveTo(x - centerP2.getX(), y - centerP2.getY());
        this.p3.moveTo(x - centerP3.getX(), y - centerP3.getY());
        update();
    }

    /**
     * This solves point = p1 + s*v1 + t*v2 using 2D cross products. The point is inside when s >
     * 0, t > 0 and s + t < 1, so edges and vertices count as outside.
     */
    public boolean contains(Point point) {
        Point origin = new Point(this.p1); // translated original point
             Point v1 = new Point(this.p2.getX() - this.p1.getX(),
                                  this.p2.getY() - this.p1.getY());    
             Point v2 = new Point(this.p3.getX() - this.p1.getX(),
                                  this.p3.getY() - this.p1.getY());
    
        double c1 = origin.getX() * v1.getY() - origin.getY() * v1.getX();
        double c2 = origin.getX() * v2.getY() - origin.getY() * v2.getX();
        // If det is 0 the vertices are collinear, and s and t become infinite or NaN, which makes
        // the test always return false.
        double det = v1.getX() * v2.getY() - v1.getY() * v2.getX();
        
        double c2New = point.getX() * v2.getY() - point.getY() * v2.getX();
        double c1New = point.getX() * v1.getY() - point.getY() * v1.getX();

        double s = (c2New - c2) / det;
        // Crossing with v1 gives t times cross(v2, v1), which equals -t*det, hence the minus sign.
        double t = -(c1New - c1) / det; // note the minus sign

        return (s > 0) && (t > 0) && (s + t < 1);
    }

    /**
     * Enlarges or shrinks this triangle by a factor (i.e., scale all three side lengths).
     * 
     * @param factor The enlargement factor
     */
    public void scale(double factor) {
        // The centroid is taken once, before any vertex moves, so all three are scaled about the
        // same point and the centroid stays fixed.
        Point center = this.getCenter();
        this.p1.scale(factor, center);
        this.p2.scale(factor, center);
        this.p3.scale(factor, center);
        update();
    }

    /** {@inheritDoc} */
    protected void place() {
        ((javafx.scene.shape.Polygon) node()).getPoints().setAll(
            p1.getX(), p1.getY(), p2.getX(), p2.getY(), p3.getX(), p3.getY());
    }

    /**
     * Get a string representation of this triangle.
     * 
     * @return A string representation of this triangle.
     */
    public String toString() {
        return Utils.getColorName(this.getFillColor()) + ", " + this.p1 + "--" + this.p2 + "--" + this.p3;
    }
}

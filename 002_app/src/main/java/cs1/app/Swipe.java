/*
 * Records one swipe: its start and end points, the given velocity components, and a unit direction
 * from start to end derived in the constructor; a shape can be attached later via setShape.
 */
package cs1.app;

public class Swipe {
    private Point p1, p2;
    private double dx, dy;
    private double vx, vy; 

    private Shape shape; 

    public Swipe(double x1, double y1, double x2, double y2, 
            double vx, double vy) {
        this(new Point(x1, y1), new Point(x2, y2), vx, vy);
    }

    public Swipe(Point p1, Point p2, double vx, double vy) {        
        this.p1 = p1;
        this.p2 = p2;
        this.vx = vx;
        this.vy = vy;
        this.dx      = p2.getX() - p1.getX();
        this.dy      = p2.getY() - p1.getY();
        // Dividing by len makes (dx, dy) length 1: from (0,0) to (3,4), len is 5 and the direction
        // is (0.6, 0.8). Equal start and end points make len 0 and both components NaN.
        double len   = Math.sqrt(dx*dx + dy*dy);
        this.dx     /= len;
        this.dy     /= len;
    }

    public double getStartX() {
        return this.p1.getX();
    }

    public double getStartY() {
        return this.p1.getY();
    }

    public Point getStart() {
        return p1;
    }

    public double getEndX() {
        return this.p2.getX();
    }

    public double getEndY() {
        return this.p2.getY();
    }

    public Point getEnd() {
        return p2;
    }

    public double getVx() {
        return this.vx;
    }

    public double getVy() {
        return this.vy;
    }

    public double getDx() {
        return this.dx;
    }

    public double getDy() {
        return this.dy;
    }

    public Shape getShape() {
        return shape;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }
}

/*
 * Mutable pair of int coordinates with getters, setters and a toString that gives, for example,
 * XYPoint{x=3, y=4} for new XYPoint(3, 4).
 */
package guide.anim.point;

public class XYPoint {
  public int x;
  public int y;

  public XYPoint() {
  }

  public XYPoint(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public int getX() {
    return x;
  }

  public void setX(int x) {
    this.x = x;
  }

  public int getY() {
    return y;
  }

  public void setY(int y) {
    this.y = y;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("XYPoint{");
    sb.append("x=").append(x);
    sb.append(", y=").append(y);
    sb.append('}');
    return sb.toString();
  }
}

/*
 * Immutable value holding one color int per corner of a shape. Equality and hashing cover all four
 * corners, so instances can serve as map keys.
 */
package app.graphics;

public final class CornerColors {
    public final int bottomLeft;
    public final int bottomRight;
    public final int topLeft;
    public final int topRight;

    /**
     * Gives all four corners the same color.
     */
    public CornerColors(int baseColor) {
        this.bottomLeft = baseColor;
        this.bottomRight = baseColor;
        this.topLeft = baseColor;
        this.topRight = baseColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CornerColors) {
            CornerColors other = (CornerColors) obj;
            if (this.topLeft == other.topLeft && this.bottomLeft == other.bottomLeft &&
                    this.topRight == other.topRight && this.bottomRight == other.bottomRight) {
                return true;
            }
        }
        return false;
    }

    /**
     * Combines the corners in the order top-left, bottom-left, top-right, bottom-right with
     * multiplier 31. CornerColors(1) hashes to ((1*31+1)*31+1)*31+1 = 30784.
     */
    @Override
    public final int hashCode() {
        int tl = this.topLeft;
        int result = tl * 31 + this.bottomLeft;
        result = result * 31 + this.topRight;
        return result * 31 + this.bottomRight;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CornerColors(topLeft=");
        sb.append(this.topLeft);
        sb.append(", bottomLeft=");
        sb.append(this.bottomLeft);
        sb.append(", topRight=");
        sb.append(this.topRight);
        sb.append(", mBottomRight=");
        sb.append(this.bottomRight);
        sb.append(')');
        return sb.toString();
    }

    public CornerColors(int tl, int bl, int tr, int br) {
        this.topLeft = tl;
        this.bottomLeft = bl;
        this.topRight = tr;
        this.bottomRight = br;
    }
}

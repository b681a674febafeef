package gl;

/** A point or direction in 3D. */
public final class Vector3 {
    public float x;
    public float y;
    public float z;

    public void update(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}

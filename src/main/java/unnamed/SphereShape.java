/*
 * Builds a UV sphere, or a partial sphere, as vertex and texture-coordinate arrays wrapped in a
 * Mesh. Each latitude band is emitted as a strip of alternating lower and upper vertices, and
 * duplicated end vertices join the bands into one continuous array. A SphereShape holds the
 * drawing mesh, an outline mesh and the render mode.
 */
package unnamed;

final class SphereShape {
    public final Mesh mesh;
    public final Mesh outlineMesh;
    public final int renderMode;
    /**
     * True when the one-argument constructor was used, or when the same Mesh object was passed
     * twice.
     */
    public final boolean sameMesh;

    public SphereShape(SphereShape.Mesh mesh, int renderMode) {
        this(mesh, mesh, renderMode);
    }

    public SphereShape(SphereShape.Mesh mesh, SphereShape.Mesh outlineMesh, int renderMode) {
        this.mesh = mesh;
        this.outlineMesh = outlineMesh;
        this.renderMode = renderMode;
        this.sameMesh = mesh == outlineMesh;
    }

    public static SphereShape createSphere(int renderMode) {
        // A full sphere of radius 50 with 36 latitude bands and 72 longitude steps.
        return buildSphere(50.0F, 36, 72, 180.0F, 360.0F, renderMode);
    }

    public static SphereShape buildSphere(float radius, int latSteps, int lonSteps, float latDegrees, float lonDegrees, int renderMode) {
        // Radius must be positive, step counts at least 1, latitude span within (0, 180] degrees
        // and longitude span within (0, 360] degrees.
        qk.s(radius > 0.0F);
        qk.s(latSteps >= 1);
        qk.s(lonSteps >= 1);
        qk.s(latDegrees > 0.0F && latDegrees <= 180.0F);
        qk.s(lonDegrees > 0.0F && lonDegrees <= 360.0F);
        float latRad = (float) Math.toRadians(latDegrees);
        float lonRad = (float) Math.toRadians(lonDegrees);
        float latStep = latRad / (float) latSteps;
        float lonStep = lonRad / (float) lonSteps;
        // Each band has lonSteps+1 columns of 2 vertices plus 2 duplicates. The default 36 by 72
        // sphere gives (73*2+2)*36 = 5328 vertices, or 15984 position floats.
        int vertexCount = ((lonSteps + 1) * 2 + 2) * latSteps;
        float[] vertices = new float[vertexCount * 3];
        float[] texCoords = new float[vertexCount * 2];
        int vIdx = 0;
        int tIdx = 0;

        for (int lat = 0; lat < latSteps; ++lat) {
            // Latitude is centred on the equator and runs from -latRad/2 to +latRad/2.
            float lat0 = -0.5F * latRad + (float) lat * latStep;
            float lat1 = -0.5F * latRad + (float) (lat + 1) * latStep;

            for (int lon = 0; lon < lonSteps + 1; ++lon) {
                for (int e = 0; e < 2; ++e) {
                    float y = e == 0 ? lat0 : lat1;
                    float lonAngle = (float) lon * lonStep;
                    // Longitude is shifted by pi minus half the span, so a partial sphere is
                    // centred on the same direction whatever its width.
                    vertices[vIdx++] = -((float) ((double) radius * Math.sin((double) (lonAngle + 3.1415927F - lonRad / 2.0F)) * Math.cos((double) y)));
                    vertices[vIdx++] = (float) ((double) radius * Math.sin((double) y));
                    vertices[vIdx++] = (float) ((double) radius * Math.cos((double) (lonAngle + 3.1415927F - lonRad / 2.0F)) * Math.cos((double) y));
                    // Texture coordinates run from 0 to 1 across the longitude span and the
                    // latitude span.
                    texCoords[tIdx++] = (float) lon * lonStep / lonRad;
                    texCoords[tIdx++] = (float) (lat + e) * latStep / latRad;
                    // duplicate the first and last vertex of each strip to join strips with degenerate triangles
                    if (lon == 0 && e == 0 || lon == lonSteps && e == 1) {
                        System.arraycopy(vertices, vIdx - 3, vertices, vIdx, 3);
                        vIdx += 3;
                        System.arraycopy(texCoords, tIdx - 2, texCoords, tIdx, 2);
                        tIdx += 2;
                    }
                }
            }
        }

        // Passes primitive type 0 and index 1 unchanged into the single part of the mesh.
        VertexData vertexData = new VertexData(0, vertices, texCoords, 1);
        return new SphereShape(new Mesh(vertexData), renderMode);
    }

    public static final class VertexData {
        public final int primitiveType;
        public final float[] vertices;
        public final float[] texCoords;
        public final int dataIndex;

        public VertexData(int primitiveType, float[] vertices, float[] texCoords, int index) {
            this.primitiveType = primitiveType;
            // Requires 3 position floats for every 2 texture floats. Cross-multiplying as longs
            // avoids division and int overflow.
            qk.s((long) vertices.length * 2L == (long) texCoords.length * 3L);
            this.vertices = vertices;
            this.texCoords = texCoords;
            this.dataIndex = index;
        }

        /**
         * Counts vertices as 3 floats each, so 15984 floats give 5328 vertices.
         */
        public int getVertexCount() {
            return this.vertices.length / 3;
        }
    }

    public static final class Mesh {
        private final VertexData[] mesh;

        public Mesh(SphereShape.VertexData... mesh) {
            this.mesh = mesh;
        }

        public int getPartCount() {
            return this.mesh.length;
        }

        public SphereShape.VertexData getPart(int index) {
            return this.mesh[index];
        }
    }
}

// Stand-in for HMS Map Kit: the smallest latitude/longitude rectangle around the points included.
package com.huawei.hms.maps.model;

public class LatLngBounds {
    private final double south;
    private final double north;
    /** West and east edges in degrees; west > east when the rectangle crosses the 180th meridian. */
    private final double west;
    private final double east;

    private LatLngBounds(double south, double north, double west, double east) {
        this.south = south;
        this.north = north;
        this.west = west;
        this.east = east;
    }

    public LatLng getCenter() {
        double longitude = west <= east ? (west + east) / 2 : (west + east + 360) / 2;
        if (longitude > 180) {
            longitude -= 360;
        }
        return new LatLng((south + north) / 2, longitude);
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double longitude = point.longitude;
            if (Double.isNaN(west)) {
                west = longitude;
                east = longitude;
            } else if (!containsLongitude(longitude)) {
                // Grow towards the side that needs the smaller step.
                if (eastwards(east, longitude) < eastwards(longitude, west)) {
                    east = longitude;
                } else {
                    west = longitude;
                }
            }
            return this;
        }

        /** Throws IllegalStateException when no point was included. */
        public LatLngBounds build() {
            if (Double.isNaN(west)) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(south, north, west, east);
        }

        private boolean containsLongitude(double longitude) {
            return west <= east ? west <= longitude && longitude <= east : west <= longitude || longitude <= east;
        }

        /** Degrees from one longitude eastwards to another, 0 to 360. */
        private static double eastwards(double from, double to) {
            return ((to - from) % 360 + 360) % 360;
        }
    }
}

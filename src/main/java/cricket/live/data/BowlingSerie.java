/*
 * Pairs a list of integer points with an int markers value, exposed through getters only; the list
 * is kept by reference.
 */
package cricket.live.data;

import java.util.ArrayList;

public class BowlingSerie {
    private ArrayList<Integer> point;
    private int markers;

    public BowlingSerie(ArrayList<Integer> point,int markers){
        this.point = point;
        this.markers = markers;
    }

    public ArrayList<Integer> getPoint() {
        return point;
    }

    public int getMarkers(){
        return markers;
    }
}

/*
 * Callback reporting each drag step as x and y deltas.
 */
package net.talsatix.service.photoview;

public interface OnViewDragListener {

	void onDrag(float dx, float dy);

}

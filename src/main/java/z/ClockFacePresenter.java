package z;

import app.tasks2.ClockFaceModel;

/** Joins the clock face screen to its model: a chosen face is applied. */
public final class ClockFacePresenter {
    public final ClockFaceView view;
    public final ClockFaceModel model;

    public ClockFacePresenter(ClockFaceView view, ClockFaceModel model) {
        this.view = view;
        this.model = model;
    }

    public void onClockFaceChosen(String id) {
        model.apply(id);
    }
}

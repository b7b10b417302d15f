package app.network.callback;

import android.content.Context;

import com.dravitix.qurotayun.services.SchedullerService;

import app.model.base.BaseRecord;

import m.a0;
import m.d;
import m.f_2;

public class ScheduleCallback implements f_2<BaseRecord> {
    public final Context ctx;

    /**
     * The service argument is ignored; only the context is retained.
     */
    public ScheduleCallback(SchedullerService svc, Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public void a(d<BaseRecord> call, a0<BaseRecord> response) {
        // Dereferences the response body, so a null body fails here before the throw.
        response.b.getClass();
        throw null;
    }

    /**
     * Failures are swallowed, so callers get no signal that the request failed.
     */
    @Override
    public void b(d<BaseRecord> call, Throwable throwable) {
    }
}

package adddata;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Passes binding of AddChildVaccineActivity views to AddChildVaccineActivity_ViewBinding for the
 * given finder and source.
 */
public final class AddChildVaccineActivity_ViewBinder implements ViewBinder<AddChildVaccineActivity> {
    @Override
    public Unbinder bind(Finder finder, AddChildVaccineActivity target, Object source) {
        return new AddChildVaccineActivity_ViewBinding<>(target, finder, source);
    }
}

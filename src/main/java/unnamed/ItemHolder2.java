package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ItemHolder2 {
    @NonNull
    public abstract List<Item> items();
}

package unnamed

/** What a list row's holder of bound views is (TextViewHolder, the reasons sheet's rows). */
interface ViewHolderContract
